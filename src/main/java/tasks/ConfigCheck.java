/*
 * Evaluates one start-up configuration check, chosen by kind, when the caller invokes it. The
 * result is a Boolean that is true when the check fails. Kinds 2 to 4 share one test: the feature
 * is on but ConfigChecks holds no security module.
 */
package tasks;

import checks.ConfigChecks;

import initialisation.InitConfig;

import kotlin.jvm.functions.Function0;

import logconfig.DataEncryptionConfig;

import runtime.BaseLambda;

import sdkconfig.IntegrationPartner;

/**
 * One start-up check of the configuration, true when it fails: 1 API encryption without a key,
 * 2 API encryption, 3 JWT and 4 storage encryption without the security module, 5 and 6 a partner
 * integration without its module.
 */
public final class ConfigCheck extends BaseLambda implements Function0 {
    public final InitConfig config;
    public final int kind;

    public ConfigCheck(InitConfig config, int kind) {
        super(0);
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        DataEncryptionConfig encryption = config.networkConfig.dataEncryptionConfig;
        boolean security = ConfigChecks.securityModule != null;
        switch (kind) {
            case 1:
                // Enabled encryption fails if either key is missing; a set live key with a blank
                // test key, for example, still returns true.
                return encryption.isEnabled && (isEmpty(encryption.testKey) || isEmpty(encryption.liveKey));
            case 2:
                return encryption.isEnabled && !security;
            case 3:
                return config.networkConfig.isJwtEnabled && !security;
            case 4:
                return config.storageSecurityConfig.storageEncryption.isEnabled && !security;
            case 5:
                return partnerMissing(IntegrationPartner.M_PARTICLE);
            // Kind 6, and any kind other than 1 to 5, checks the Segment partner.
            default:
                return partnerMissing(IntegrationPartner.SEGMENT);
        }
    }

    private boolean partnerMissing(IntegrationPartner partner) {
        // Fails only when the configured partner is this one and its module is absent from
        // partnerModules; a config naming the other partner passes.
        return config.integrationPartner == partner && !ConfigChecks.partnerModules.contains(partner);
    }

    private static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, so a key of "  " is missing.
        return text == null || text.trim().isEmpty();
    }
}
