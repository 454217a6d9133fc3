/*
 * Holds independent helpers with no fields and no calls between them: methods that return a new
 * Date for the current moment, static methods that print "Hello", methods that compare a
 * wall-clock baseline with later readings, methods that always throw a wrapped checked exception,
 * and empty ten-step loops. None needs state set up first, so any of them can be called alone and
 * in any order.
 */
package com.dravetix.camera.demo;

import java.util.Date;

/**
 * Has only the default constructor; the non-static methods still need an instance to be called,
 * though none of them reads instance state.
 */
public class DemoUtils {
    void checkClockSkew() {
        // Each branch test takes its own clock reading, so the two tests see different values. For
        // example, with baseline 500, a first re-read of 501 fails the < test, and a second
        // re-read of 501 or later fails == and prints the last message.
        long baseline = System.currentTimeMillis();
        // A smaller reading is possible because the wall clock can be adjusted backward between
        // readings.
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Returns the current time as a new Date; the value is taken at each call, not when the class
     * loads.
     */
    Date getEpochDate() {
        return new Date();
    }

    /**
     * Ignores args and writes "Hello" plus a line separator to standard output.
     */
    public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date getStampDate() {
        return new Date();
    }

    Date getCurrentStamp() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception becomes the cause of a RuntimeException, so
     * the method signature needs no throws clause.
     */
    void rethrowFlaw() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper's message comes from the cause's toString, here "java.lang.Exception:
            // Failed".
            throw new RuntimeException(e);
        }
    }

    void verifyClockDrift() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void checkClockJump() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getRecordDate() {
        return new Date();
    }

    /**
     * Each call returns a separate Date, so changing one returned object with setTime does not
     * affect any other.
     */
    Date getEpochDate2() {
        return new Date();
    }

    Date getPresentDate() {
        return new Date();
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Exactly one of the three messages prints per call, because the final else covers whatever
     * the two tests leave.
     */
    void printClockDrift() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getNowStamp2() {
        return new Date();
    }

    Date getLiveDate() {
        return new Date();
    }

    Date getClockDate() {
        return new Date();
    }

    void reportClockDrift() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getWallDate() {
        return new Date();
    }

    void traceClockDrift() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date getSampleDate() {
        return new Date();
    }

    public static void announceGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Callers that catch RuntimeException can call getCause() to reach the original Exception with
     * message "Failed".
     */
    void rethrowSnag() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowGlitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getMarkDate() {
        return new Date();
    }

    Date getTickDate() {
        return new Date();
    }

    Date getStoredDate() {
        return new Date();
    }

    Date getQueryDate() {
        return new Date();
    }

    /**
     * When the clock does not tick between the baseline and both re-reads, the middle message
     * prints.
     */
    void inspectClockDrift() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getTimeReading() {
        return new Date();
    }

    Date getLoggedDate() {
        return new Date();
    }

    Date getCapturedDate() {
        return new Date();
    }

    void rethrowBug() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getElapsedDate() {
        return new Date();
    }

    Date getFreshDate() {
        return new Date();
    }

    public static void greetVisitor(String[] args) {
        System.out.println("Hello");
    }

    void rethrowHitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowSetback() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowUpset() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * These loops only count a local i from 0 to 9. They touch no fields and return nothing, so
     * calling them has no observable effect, and their timing is not controlled.
     */
    void spinRound() {
        for (int i = 0; i < 10; i++);
    }
    void idleRound() {
        for (int i = 0; i < 10; i++);
    }
    void pauseRound() {
        for (int i = 0; i < 10; i++);
    }
    void waitRound() {
        for (int i = 0; i < 10; i++);
    }
    void stallRound() {
        for (int i = 0; i < 10; i++);
    }
    void idleTicks() {
        for (int i = 0; i < 10; i++);
    }
    void spinTicks() {
        for (int i = 0; i < 10; i++);
    }
    void pauseTicks() {
        for (int i = 0; i < 10; i++);
    }
    void spinSlice() {
        for (int i = 0; i < 10; i++);
    }
    void stallTicks() {
        for (int i = 0; i < 10; i++);
    }
    /**
     * Same empty ten-step loop as the others in this group.
     */
    void busyTicks() {
        for (int i = 0; i < 10; i++);
    }
}
