package calculator;

import java.util.LinkedList;

/**
* A simple implementation of the producer-consumer pattern using a FIFO queue
* for the exchange of Integer items.
*/
public class IntPipe {
  /**
   * The list also serves as the lock. Every read and write happens inside synchronized(queue).
   */
  LinkedList<Integer> queue = new LinkedList<Integer>();

  public void add(int item) {
    synchronized(queue) {
      // Add item as last element of the queue.
      queue.addLast(item);

      // Notify a thread waiting to read from the queue
      // when queue previously empty. Use size() method here, because
      // isEmpty always returns false after the add.
      if (queue.size()==1) {
        // A size of 1 means the list was empty just before this add.
        queue.notify();
      }
    }
  }

  public int remove() {
    synchronized(queue) {
      // A consumer tries to read an int from the queue but it's empty, wait.
      // Use isEmpty() here.
      while (queue.isEmpty()) {
        try {
          // Queue was empty, so thread must wait().
          queue.wait();
        } catch (InterruptedException ie) {}
      }
      // removeFirst() accesses and removes first element and returns Integer,
      // but result of remove() is int. Java unwraps (Integer->int) automatically.
      return queue.removeFirst();
    }
  }
}
