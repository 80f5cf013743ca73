/*
 * An administration task bound to KeyCodeHandler.QUIT_CODE that ends the JVM with exit status 0
 * when run.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public class ShutDownTask extends AdministrationTask {
  public ShutDownTask() {
    super(KeyCodeHandler.QUIT_CODE);
  }
  
  public void run() {
    System.exit(0);
  }
}
