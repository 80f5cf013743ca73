package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;

/**
 * <p>Description: Accepts reach and jump data from the exhibitor and computes correct jump score as returned by
 * measure.</p>
 */
public class JumpDeviceProxy extends DeviceProxy {
  /**
   * Every packet is one command byte plus two data bytes. Each branch below reads both data bytes
   * so the next event starts on a command.
   */
  boolean reaching =false;
  boolean doneJumping =false;
  boolean runningJump =false;
  Short reach =new Short((short)0);
  Short jump =new Short((short)0);
  
  public JumpDeviceProxy() {
  }

  public JumpDeviceProxy(DeviceInterface deviceInterface) {
    super(deviceInterface);
  }

  /**Our proxy is interested in incoming property change events to assimilate into a measurement
   * to be returned to whom ever is blocking on the waitForDeviceMeasure method call
   * @param evt a PropertyChangeEvent with information about the data event.
   */
  public void propertyChange(PropertyChangeEvent evt) {
      System.out.println("propertyChange: event");
      try {
        
        String cmdValue=deviceInterface.readFromDevice();
        // A value that is not numeric throws, and the exception is printed by the catch below.
        switch(Integer.parseInt(cmdValue)) {
        case 2: //got init packet
          deviceInterface.readFromDevice();//data byte for gray code jump
          deviceInterface.readFromDevice();//data byte for jump time jump
          
          // An init packet resets the reach and both end flags, so a new jump starts from zero.
          // The last jump value is kept.
          this.reach=new Short((short)0);
          doneJumping=false;
          runningJump=false;
          break;
        case 8: //got reach signal from exhibitor
          deviceInterface.readFromDevice();//this jumps the high byte, does not need it for now........
          Short temp = new Short(deviceInterface.readFromDevice());
          // Keeps the largest reach seen since the last init packet.
          if(temp.compareTo(this.reach)>0) {
              this.reach=temp;
          }
          this.reaching=true;
          
          System.out.println("exhibitor started reaching");
          break;  
        case 9: //got jump time start signal
          deviceInterface.readFromDevice();//don't need the high byte
          deviceInterface.readFromDevice();//don't need the low byte...either
          // Makes measure() return -1 instead of a score.
          runningJump=true;
          System.out.println("got running jump signal");
          break;
        case 18: //got jump signal from exhibitor
          deviceInterface.readFromDevice();//this jumps the high byte, does not need it for now........
          jump=new Short(deviceInterface.readFromDevice());
          doneJumping=true;
          System.out.println("got jump data");
          break;
        default:
          System.out.println("unknown command byte: " +cmdValue);
          deviceInterface.readFromDevice();//this jumps the high byte, does not need it for now........
          deviceInterface.readFromDevice();
        } 
      }catch (Exception e){
        e.printStackTrace();
      }
  }
  
  
  /** idles until a measurement has occured or measuring is stopped
   */
  public void waitForDeviceMeasure() throws InterruptedException, DeviceFailureException {
    super.waitForDeviceMeasure();
    // Cleared before start so only a reach reported after this call ends the wait.
    this.reaching=false;
    this.deviceInterface.start();
    while(!this.reaching && !stopped) {
      System.out.println("JumpDeviceProxy.waitForDeviceMeasure() waiting");
      synchronized(this) {
        // Polls every 125 ms instead of relying on notify, so flag changes are seen within one
        // interval.
        this.wait(125);
      }
    }
    // The device is stopped here only when stopped. Otherwise it keeps running for measure().
    if(stopped) {
        this.deviceInterface.stop();
    }
  }
  
  /**will measure until one measurement occurs and should be called after waitForDeviceMeasure
   * @return A measurement Object
   */
  public Object measure() throws InterruptedException, DeviceFailureException {
    while(!this.doneJumping && !this.runningJump && !stopped) { //loop to pick up any outstanding reach events if any and to wait correctly 
      System.out.println("JumpDeviceProxy.measure() waiting");
      synchronized (this) {
        this.wait(125);
      }
    }
    // Runs on every exit path, including a stop.
    this.deviceInterface.stop();
    
    if(this.runningJump) {
      return new Short((short)-1);
    } else {
      // The score is reach minus jump. For example, reach 120 and jump 100 give 20, while jump 130
      // gives -10, which is returned as -1.
      Short temp=new Short((short)(this.reach.shortValue()-this.jump.shortValue()));
      if(temp.shortValue()<0) {
        return new Short((short)-1); //error code for a negative jump.
      } else {
        return temp;
      }
    }
  }
  
  public void setChaseMode() {
    try {
      deviceInterface.writeToDevice("Chase");
    }catch(Exception e) {
      e.printStackTrace();
    }
  }
}
