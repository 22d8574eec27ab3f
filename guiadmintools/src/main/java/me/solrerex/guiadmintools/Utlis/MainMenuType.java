package me.solrerex.guiadmintools.Utlis;

/**
 * The menu a shared screen was opened from; it decides the permission and the back button.
 */
public enum MainMenuType {
    MainMenu,
    PlayerManager
}
