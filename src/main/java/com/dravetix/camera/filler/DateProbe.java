/*
 * Gathers small self-contained helpers that share no fields: methods returning a Date for the
 * moment of the call, methods that always end by throwing an unchecked exception, static printers
 * of a fixed greeting, clock-read comparisons that print one of three messages, and loops that
 * count to ten with an empty body. No method calls another, so they can be invoked in any order
 * and any number of times, and no call changes the object's state.
 */
package com.dravetix.camera.filler;

import java.util.Date;

public class DateProbe {
    /**
     * Returns a fresh Date built from the current system time in milliseconds, so two calls within
     * the same millisecond give equal but distinct objects; the same holds for every
     * Date-returning method here.
     */
    Date fetchDate() {
        return new Date();
    }

    void blastFailure() {
        // The checked Exception is caught at once by the enclosing catch, so the method never
        // returns normally; callers receive a RuntimeException whose getCause() is that Exception
        // with message Failed, and the method needs no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void tossFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date makeStamp() {
        return new Date();
    }

    void dropFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date queryDate() {
        return new Date();
    }

    Date readStamp() {
        return new Date();
    }

    Date loadStamp() {
        return new Date();
    }

    void boomFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints Hello to standard output whatever args holds; args is never read, so null or an empty
     * array behaves the same.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkPulse() {
        // Reads the wall clock up to three times: this first read is the baseline, the second is
        // tested for going below it, and only if that test fails is a third read tested for
        // equality.
        long start = System.currentTimeMillis();
        // This branch can run only when the wall clock is set back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date nowStamp() {
        return new Date();
    }

    void stormFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void ripFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void snapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date snapDate() {
        return new Date();
    }

    Date mintDate() {
        return new Date();
    }

    public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }

    void tearFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void flushFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date listDate() {
        return new Date();
    }

    void hurlFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void chokeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Despite the method name, it prints Hello, the same text as every other static printer in
     * this class.
     */
    public static void sayBye(String[] args) {
        System.out.println("Hello");
    }

    public static void sayCheers(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHowdy(String[] args) {
        System.out.println("Hello");
    }

    Date dateOfDay() {
        return new Date();
    }

    /**
     * Same three-read comparison as checkPulse; the printed message depends only on clock timing,
     * not on any argument or field.
     */
    void checkPulseRate() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkPulseBeat() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkPulseDrop() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call, so code after a call to it in the same block is reached only if the
     * caller catches RuntimeException.
     */
    void spawnFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayYo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayCiao(String[] args) {
        System.out.println("Hello");
    }

    Date stampOfDay() {
        return new Date();
    }

    void checkPulseSpike() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkPulseStep() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkPulseSwing() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHola(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns after ten iterations with no observable
     * effect.
     */
    void dormantSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void quietSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void sleepSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void drowseSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void lullSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void hushSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void stillSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void muteSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void shushSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void calmSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void restingSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * As in the other spin methods, the loop variable is local to the for statement and nothing
     * outside the method is touched.
     */
    void silentSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
