package me.solrerex.guiadmintools.Utlis;

/**
 * AZ, ZA and ALL order a player list; ONLINE, OFFLINE and ALL filter it.
 */
public enum SortType {
    AZ,
    ZA,
    ALL,
    ONLINE,
    OFFLINE
}
