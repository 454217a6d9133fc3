/*
 * Shows a fixed layout as an Android screen and carries many independent helper methods that share
 * no fields and never call each other. The helpers fall into groups: methods that return a new
 * Date for the current moment, static methods that print "Hello", methods that compare a
 * wall-clock baseline with later readings, methods that always throw a wrapped checked exception,
 * and empty ten-step loops. None depends on another having run first, so they can be called in any
 * order.
 */
package com.dravetix.camera.demo;

import android.app.Activity;
import android.os.Bundle;

import com.dravetix.camera.R;

import java.util.Date;

/**
 * The only lifecycle callback overridden is onCreate; every other member is package-private or
 * static and is not called from inside this class.
 */
public class DemoActivity extends Activity {

    /**
     * Android requires super.onCreate to run before the subclass does its own work, and the
     * framework throws if it is skipped, so it must stay the first call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the activity_demo resource and makes it this screen's view tree; views defined
        // in that layout exist only after this call.
        setContentView(R.layout.activity_demo);
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds since the epoch, so two
     * calls give distinct objects whose values may differ.
     */
    Date getRawDate() {
        return new Date();
    }

    /**
     * The args parameter is ignored; the method only writes one line to standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeOrder() {
        // The baseline is read once, but each condition below reads the clock again, so the
        // branches compare different readings. For example, with start 1000 and a first re-read of
        // 1000, the < test fails; if the second re-read gives 1001, the == test also fails and the
        // last message prints.
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so a later reading can
        // be smaller than start and this branch can run.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * The method never returns normally: the checked Exception is caught at once and rethrown
     * wrapped in an unchecked RuntimeException. Callers therefore need no throws clause and can
     * reach the original through getCause().
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The thrown RuntimeException's cause is the Exception whose message is "Failed".
     */
    void rethrowSlip() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * As with the other Date getters here, the result reflects the moment of the call, not a
     * stored or cached value.
     */
    Date getNowDate() {
        return new Date();
    }

    Date getSystemDate() {
        return new Date();
    }

    /**
     * Static, so it runs without an Activity instance; its output goes to System.out.
     */
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    Date getTimestampDate() {
        return new Date();
    }

    Date getDateValue() {
        return new Date();
    }

    void rethrowFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * When both re-reads fall in the same millisecond as start, "Time stood still!" prints; a
     * clock tick before the second re-read moves the call to the last branch.
     */
    void verifyTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void rethrowMiss() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void logTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getInstantDate() {
        return new Date();
    }

    Date getDateStamp() {
        return new Date();
    }

    /**
     * The wrapper's message comes from the cause's toString, so here it reads
     * "java.lang.Exception: Failed".
     */
    void rethrowIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void printTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    void reportTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void rethrowAbort() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of the three messages per call, because the final else covers every case
     * the two tests leave.
     */
    void showTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getCreationDate() {
        return new Date();
    }

    Date getAnchorDate() {
        return new Date();
    }

    void rethrowBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    void rethrowCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getLocalDate() {
        return new Date();
    }

    Date getSnapshotDate() {
        return new Date();
    }

    void rethrowMishap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getBaseDate() {
        return new Date();
    }

    /**
     * The result depends only on clock readings taken during the call; the method changes no state
     * of the Activity.
     */
    void traceTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void inspectTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void examineTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getRuntimeDate() {
        return new Date();
    }

    void probeTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    /**
     * Ten-step loops with empty bodies: they change no field, return nothing and print nothing,
     * and the time they take is not controlled.
     */
    void spinIdle() { for (int i = 0; i < 10; i++); }
    void idleWait() { for (int i = 0; i < 10; i++); }
    void pauseLoop() { for (int i = 0; i < 10; i++); }
    void waitLoop() { for (int i = 0; i < 10; i++); }
    void stallLoop() { for (int i = 0; i < 10; i++); }
    void spinLoop() { for (int i = 0; i < 10; i++); }
    void spinWait() { for (int i = 0; i < 10; i++); }
    void delayLoop() { for (int i = 0; i < 10; i++); }
    void countToTen() { for (int i = 0; i < 10; i++); }
    void loopTenTimes() { for (int i = 0; i < 10; i++); }
    void pauseBriefly() { for (int i = 0; i < 10; i++); }
}
