/*
 * Three positions whose int arguments the constructor drops, so only ordinals 0 to 2 tell them
 * apart.
 */
package ads.splash;

public enum TabPosition {
    HOT(1),
    COLD(2),
    FIRST(3);

    TabPosition(int value) {
    }

}
