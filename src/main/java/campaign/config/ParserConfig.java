package campaign.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

/**
 * The JSON settings for campaign filters: keys the model does not know are skipped.
 */
public final class ParserConfig extends Lambda implements Function1 {
    public static final ParserConfig INSTANCE = new ParserConfig();

    private ParserConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
