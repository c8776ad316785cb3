// Stand-in for the installer framework's Percentage: a summary value shown as a bar with a message.
package oracle.install.commons.base.summary;

public class Percentage {
    private final int value;
    private final String message;

    public Percentage(int value, String message) {
        this.value = value;
        this.message = message;
    }

    public int getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return value + "% (" + message + ")";
    }
}
