package app.callback;

public interface Executable {
    void execute();
}
