package com.didichuxing.apollo.sdk;

/**
 * Stand-in for an Apollo SDK entry point under its obfuscated name (remote toggle service,
 * outside): looks a toggle up in {@link ApolloStore}.
 */
public final class hundredsixtysevenwraauan_2 {

    private hundredsixtysevenwraauan_2() {
    }

    public static hundredsixtysevenvqweakgti hundredsixtysevenwraauan(String name) {
        Toggle toggle = ApolloStore.getToggle(name);
        return new hundredsixtysevenvqweakgti(toggle.allow(), new hundredsixtyseventatcvhkq(toggle.getExperiment()));
    }
}
