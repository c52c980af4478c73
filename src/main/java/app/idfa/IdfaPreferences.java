package app.idfa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IdfaPreferences extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final IdfaPreferences DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private boolean limitAdTracking_;
    private boolean optOut_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(IdfaPreferences.DEFAULT_INSTANCE);
        }

        public boolean getLimitAdTracking() {
            return ((IdfaPreferences) this.instance).getLimitAdTracking();
        }

        public boolean getOptOut() {
            return ((IdfaPreferences) this.instance).getOptOut();
        }

        public Builder setLimitAdTracking(boolean value) {
            copyOnWrite();
            ((IdfaPreferences) this.instance).setLimitAdTracking(value);
            return this;
        }

        public Builder setOptOut(boolean value) {
            copyOnWrite();
            ((IdfaPreferences) this.instance).setOptOut(value);
            return this;
        }
    }

    static {
        IdfaPreferences idfaPreferences = new IdfaPreferences();
        DEFAULT_INSTANCE = idfaPreferences;
        GeneratedMessageLite.registerDefaultInstance(IdfaPreferences.class, idfaPreferences);
    }

    private IdfaPreferences() {
    }

    public static IdfaPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setLimitAdTracking(boolean value) {
        this.limitAdTracking_ = value;
    }

    private void setOptOut(boolean value) {
        this.optOut_ = value;
    }

    public boolean getLimitAdTracking() {
        return this.limitAdTracking_;
    }

    public boolean getOptOut() {
        return this.optOut_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case NEW_MUTABLE_INSTANCE:
                return new IdfaPreferences();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007", new Object[]{"limitAdTracking_", "optOut_"});
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IdfaPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
