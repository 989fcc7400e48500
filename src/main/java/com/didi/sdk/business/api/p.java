/*
 * Declares the accessors a host-and-path provider must supply; callers read values through these
 * method names. Every method takes no argument and returns a String, except three that take one
 * String argument and one that returns an int. Two names are overloaded, so an implementation must
 * supply both the no-argument and the one-argument form of each.
 */
package com.didi.sdk.business.api;

/**
 * The provider of the app's hosts and paths (HostConfig implements it); RequestEnvService reads
 * it under the same method names.
 */
public interface p {

    String hundredsixtysevenckiiea();

    String hundredsixtysevenwhwmdqctt();

    String hundredsixtysevendpdbpfw();

    String hundredsixtysevenwrckiihpo();

    String hundredsixtysevenxjizjhle();

    String hundredsixtysevenkmuuy();

    String hundredsixtysevenvqqwzfo();

    String hundredsixtysevenimfxv();

    String hundredsixtysevenwgliqqcmu();

    /**
     * Overloads the no-argument method of the same name above; an implementation provides both.
     */
    String hundredsixtysevenwgliqqcmu(String grayUrl);

    /**
     * Overloads the no-argument method of the same name above; both forms must be implemented.
     */
    String hundredsixtysevenimfxv(String s);

    String hundredsixtysevencktcbkpt();

    String hundredsixtysevenwraauan(String grayUrl);

    String hundredsixtysevenlaxvpu();

    String hundredsixtysevenrcktjsy();

    String hundredsixtysevenfmvxqo();

    String hundredsixtysevenmvxixocwv();

    String hundredsixtysevenekaeu();

    String hundredsixtysevenposzor();

    String hundredsixtysevencfagil();

    String hundredsixtysevenekyhw();

    String hundredsixtysevenmvuozl();

    String hundredsixtysevenzusdxcg();

    String hundredsixtyseventatcvhkq();

    String hundredsixtysevenqwpzmeo();

    String hundredsixtysevenuvtzv();

    String hundredsixtysevenjncne();

    String hundredsixtysevenqyszacsd();

    String hundredsixtysevenygtkjwbg();

    String hundredsixtysevenspyioxjyq();

    String hundredsixtysevenfkflaibe();

    String hundredsixtysevenfirojoede();

    String hundredsixtysevendsmjco();

    String hundredsixtysevenkfgqhmui();

    String hundredsixtysevenlyyufk();

    String hundredsixtysevenbtptxjmdt();

    String hundredsixtysevenptmortwj();

    String hundredsixtyseveniabpdaqh();

    String hundredsixtysevenczdpcstbn();

    /**
     * The only member returning an int, so an implementation gives a number here rather than a
     * string.
     */
    int hundredsixtysevenopsagkcwq();

    String hundredsixtysevengyvayq();

    String hundredsixtysevenvqweakgti();

    String hundredsixtysevenaueqjaft();

    String hundredsixtysevenjeudrtb();
}
