package app.error;

public class ConfigException extends AppException {
    public ConfigException(String message) {
        super(message);
    }
}
