package app.provider.config;

import app.common.util.StringDecoder;

public class EpsilonConfig implements ConfigSource {


    @Override
    public String getFirst() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSecond() {
        return StringDecoder.decode("");
    }

    @Override
    public String getThird() {
        return StringDecoder.decode("");
    }

    @Override
    public String getFourth() {
        return StringDecoder.decode("");
    }
}
