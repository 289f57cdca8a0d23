/*
 * Keeps settings for the abr package as public static fields, each with a plain getter and setter.
 * No instance is needed. The fields are neither volatile nor guarded by a lock, so a write on one
 * thread is not guaranteed to be seen by another without outside synchronization. The defaults
 * shown hold until a setter or a direct write changes them.
 */
package f.e.l.abr;

public class AbrConfig {

    /**
     * Every field is public, so callers can write it directly and skip the setter; the accessors
     * add no behavior of their own.
     */
    public static int mode = 3;
    public static int priority = 1;
    public static float threshold = 0.9f;
    public static int level = 0;
    public static float maxScore = 9.0f;
    public static float weight = 2.0f;
    public static float scale = 1.0f;
    public static int count = 0;
    public static int retries = 0;
    public static int timeout = 0;
    public static int limit = 2;
    public static int flags = 0;

    public static int getMode() {
        return mode;
    }

    /**
     * The value is replaced outright with no range check, so any int, negatives included, is
     * stored as given.
     */
    public static void setMode(int newMode) {
        mode = newMode;
    }

    public static int getPriority() {
        return priority;
    }

    public static void setPriority(int newPriority) {
        priority = newPriority;
    }

    public static float getThreshold() {
        return threshold;
    }

    public static void setThreshold(float newThreshold) {
        threshold = newThreshold;
    }

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static float getMaxScore() {
        return maxScore;
    }

    public static void setMaxScore(float newMaxScore) {
        maxScore = newMaxScore;
    }

    public static float getWeight() {
        return weight;
    }

    public static void setWeight(float newWeight) {
        weight = newWeight;
    }

    public static float getScale() {
        return scale;
    }

    public static void setScale(float newScale) {
        scale = newScale;
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int newCount) {
        count = newCount;
    }

    public static int getRetries() {
        return retries;
    }

    public static void setRetries(int newRetries) {
        retries = newRetries;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int newTimeout) {
        timeout = newTimeout;
    }

    public static int getLimit() {
        return limit;
    }

    public static void setLimit(int newLimit) {
        limit = newLimit;
    }

    public static int getFlags() {
        return flags;
    }

    public static void setFlags(int newFlags) {
        flags = newFlags;
    }
}
