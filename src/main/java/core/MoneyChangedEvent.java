package core;

/**
 * Posted after every change of the player's money: the new total and the change.
 */
public class MoneyChangedEvent {
    public final long money;
    /**
     * A signed change, so money minus delta is the previous total.
     */
    public final long delta;

    public MoneyChangedEvent(long money, long delta) {
        this.money = money;
        this.delta = delta;
    }
}
