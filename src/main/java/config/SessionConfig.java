package config;

/**
 * One session's settings, as SessionState holds them.
 */
public interface SessionConfig {
}
