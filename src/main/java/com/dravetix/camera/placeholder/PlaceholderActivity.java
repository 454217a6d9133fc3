/*
 * An Android activity whose startup only shows the activity_placeholder layout. Next to onCreate
 * sit groups of same-bodied helpers: some return a Date for the current moment, some throw a
 * RuntimeException wrapping a checked Exception, some read the system clock twice and print which
 * way it moved, some print Hello, and some run a ten-pass empty loop. onCreate calls none of these
 * helpers. They share no fields, so they can be called in any order.
 */
package com.dravetix.camera.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.dravetix.camera.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass onCreate to run; without it the framework throws when
        // creation finishes, so it comes before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder);
    }

    /**
     * Each call builds a new Date from the current wall-clock milliseconds, and nothing is cached,
     * so two calls can give different values; currentTime, nowDate and the other Date helpers
     * below work the same way.
     */
    Date obtainDate() { return new Date(); }
    /**
     * The checked Exception is caught at once and rethrown as its cause inside an unchecked
     * RuntimeException, so callers need no throws clause; the method never returns normally, and
     * the cause carries the message "Failed". The other failure helpers below share this body.
     */
    void raiseFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    Date currentTime() { return new Date(); }
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * Static, so it needs no activity instance; it ignores args and writes Hello plus a line
     * separator to standard output, as do showHello, emitHello, outputHello and printGreeting.
     */
    public static void sayHello(String[] args){ System.out.println("Hello"); }
    void triggerError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    Date nowDate() { return new Date(); }
    /**
     * Each branch condition reads the clock again, so up to three reads take place. Example:
     * before is 1000, the first test reads 1000 (not less), the second reads 1001 (not equal), so
     * it prints the "moving forward" line even though the clock had not moved at the first test.
     * currentTimeMillis is wall-clock time and can step backwards if the system time is changed,
     * which is the only way the first branch can be taken.
     */
    void checkClockSkew(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    Date makeTimestamp() { return new Date(); }
    void verifyClockOrder(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    Date freshDate() { return new Date(); }
    public static void showHello(String[] args){ System.out.println("Hello"); }
    void wrapFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    Date snapshotDate() { return new Date(); }
    void signalFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void propagateError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void escalateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void forceFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * Same three-way clock comparison as checkClockSkew, with the same repeated reads.
     */
    void compareClockTicks(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    void inspectTimeFlow(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    void testClockMonotonic(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    public static void emitHello(String[] args){ System.out.println("Hello"); }
    void examineTimeJump(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    public static void outputHello(String[] args){ System.out.println("Hello"); }
    /**
     * Same wrap-and-rethrow body as raiseFailure; callers see a RuntimeException whose cause has
     * the message "Failed".
     */
    void reportFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void printGreeting(String[] args){ System.out.println("Hello"); }
    void probeClockDrift(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    Date dateSnapshot() { return new Date(); }
    void auditClockSequence(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    Date currentDateValue() { return new Date(); }
    Date timeNow() { return new Date(); }
    void generateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void scanTimeReversal(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    void cascadeFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void assessTimeOrder(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    void monitorClockStep(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    void validateClockProgress(){ long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!"); else if (System.currentTimeMillis() == before) System.out.println("Time stood still!"); else System.out.println("Ok, time still moving forward"); }
    void explodeFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * i runs from 0 to 9 with an empty body; the loop returns nothing and changes no field, and
     * the methods below share this body.
     */
    void idleSpin() { for (int i = 0; i < 10; i++) {} }
    void spinCycles() { for (int i = 0; i < 10; i++) {} }
    void burnLoop() { for (int i = 0; i < 10; i++) {} }
    void warmLoop() { for (int i = 0; i < 10; i++) {} }
    void spinDelay() { for (int i = 0; i < 10; i++) {} }
    void holdLoop() { for (int i = 0; i < 10; i++) {} }
    void pauseLoop() { for (int i = 0; i < 10; i++) {} }
    void stallLoop() { for (int i = 0; i < 10; i++) {} }
    void burnCycles() { for (int i = 0; i < 10; i++) {} }
    void delayLoop() { for (int i = 0; i < 10; i++) {} }
    void tickWait() { for (int i = 0; i < 10; i++) {} }
}
