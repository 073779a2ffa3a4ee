package options;

/**
 * How a session's work is run, as SessionState takes it.
 */
public interface ExecutionOptions {
}
