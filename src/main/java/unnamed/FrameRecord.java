/*
 * Holds one frame's raw bytes, dimensions, left/top position and timing values in public mutable
 * fields. Each field has a plain getter and setter, with no validation and no derived values.
 */
package unnamed;

public class FrameRecord extends BaseRecord {


    public int width;

    public int height;

    public byte[] data;

    /**
     * Defaults to -1 rather than 0, while every other numeric field starts at 0 until it is set.
     */
    public long frameIndex = -1;

    public long duration;

    public long sampleTime;

    public long endTime;

    public long startTime;

    /**
     * Like width and height, these are plain ints with no range check, so negative values are
     * accepted.
     */
    public int left;
    public int top;

    public FrameRecord() {
    }

    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    public long getFrameIndex() {
        return frameIndex;
    }
    public long getDuration() {
        return duration;
    }
    public long getSampleTime() {
        return sampleTime;
    }
    public long getEndTime() {
        return endTime;
    }
    public long getStartTime() {
        return startTime;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    /**
     * Stores the caller's array reference without copying it, so later writes to that array are
     * visible through this record.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameIndex(long frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSampleTime(long sampleTime) {
        this.sampleTime = sampleTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
