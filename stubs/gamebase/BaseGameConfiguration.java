// Stand-in for libGDX's AndroidApplicationConfiguration; the game sets no option.
package gamebase;

public class BaseGameConfiguration {
}
