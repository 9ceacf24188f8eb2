package app.base;

/**
 * Named settings entries, in which None comes first and so has ordinal zero.
 */
public enum SettingsItem {
    None,
    SendMessage,
    SendMail,
    ThemeSystem,
    ThemeLight,
    ThemeDark,
    Language,
    RateApp,
    ShareApp,
    VisitWebsite,
    Facebook,
    Instagram,
    Confidentiality,
    Terms,
    ChineseGuru,
    Sinograms,
    Informations,
    Sources
}
