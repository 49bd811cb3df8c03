package app.provider.config;

public interface ConfigSource {


    String getFirst();


    String getSecond();


    String getThird();


    String getFourth();
}
