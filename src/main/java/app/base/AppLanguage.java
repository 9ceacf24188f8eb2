/*
 * Fifteen languages, in a fixed order that gives each its ordinal.
 */
package app.base;

public enum AppLanguage {
    English,
    French,
    Chinese,
    Spanish,
    Italian,
    German,
    Russian,
    Korean,
    Thai,
    Vietnamese,
    Hindi,
    Arabic,
    Japanese,
    Indonesian,
    Portuguese
}
