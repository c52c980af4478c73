// Stand-in for libGDX's Touchable (obfuscated name).
package o0;

public enum i_2 {
    enabled, disabled
}
