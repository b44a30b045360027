package com.teltavik.manga.page.mine.bean;

/**
 * What the account still holds, shown before it is deleted.
 */
public class AccountCancellationInfo {
    private int coin;
    private int bonus;
    private int freePassCount;

    public int getCoin() {
        return coin;
    }

    public int getBonus() {
        return bonus;
    }

    public int getFreePassCount() {
        return freePassCount;
    }
}
