package core;

/**
 * Posted when the achievements change.
 */
public class AchievementsChangedEvent {
}
