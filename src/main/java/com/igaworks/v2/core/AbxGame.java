package com.igaworks.v2.core;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.utils.CommonUtils;

/**
 * AbxGame class contains goal-related APIs.
 *
 * @see SelveDexRm.GameProperties.CharacterCreated
 * @see SelveDexRm.GameProperties.LevelAchieved
 * @see SelveDexRm.GameProperties.StageCleared
 * @see SelveDexRm.GameProperties.TutorialComplete
 */
public class AbxGame {

    /**
     * Holds no state; every API is static, so an instance is never needed.
     */
    public AbxGame() {}

    /**
     * Send Character created event with empty CharacterCreated instance.
     */
    public static void characterCreated() { characterCreated(null); }

    /**
     * Send level achieved event with empty LevelAchieved instance
     */
    public static void levelAchieved() { levelAchieved(null); }

    /**
     * Send stage cleared event with empty StageCleared instance
     */
    public static void stageCleared() { stageCleared(null); }

    /**
     * Send tutorial completed event with empty TutorialComplete instance
     */
    public static void tutorialComplete() {  tutorialComplete(null); }

    /**
     * Send Character created event with CharacterCreated instance
     *
     * @param characterCreated - Instance that holds properties for event
     * @see SelveDexRm.GameProperties.CharacterCreated
     */
    public static void characterCreated(SelveDexRm.GameProperties.CharacterCreated characterCreated) {
        // The disabled check comes before the null substitution, so a disabled SDK neither logs
        // nor builds an event.
        if(SelveDexRm.isSelvedexDisabled())
            return;

        // A null argument still sends the event, with the properties of a freshly built empty
        // CharacterCreated.
        if(characterCreated == null) {
            AbxLog.i("characterCreated: characterCreated parameter is null >> Auto change null to empty CharacterCreated", true);
            characterCreated = new SelveDexRm.GameProperties.CharacterCreated();
        }

        // "character_created" is the event name that gets posted. Property values are converted
        // with FixType.PREFIX before posting.
        SelveDexRm.postAbxEvent(
                "character_created",
                CommonUtils.parseValueWithDataType(
                        characterCreated.toJSONObject(),
                        CommonUtils.FixType.PREFIX
                )
        );
    }

    /**
     * Send level achieved event with LevelAchieved instance
     *
     * @param levelAchieved - Instance that holds properties for event
     * @see SelveDexRm.GameProperties.LevelAchieved
     */
    public static void levelAchieved(SelveDexRm.GameProperties.LevelAchieved levelAchieved) {
        if(SelveDexRm.isSelvedexDisabled())
            return;

        // Same null rule as characterCreated: the event is sent anyway, with an empty
        // LevelAchieved.
        if(levelAchieved == null){
            AbxLog.i("levelAchieved: levelAchieved parameter is null >> Auto change null to empty LevelAchieved", true);
            levelAchieved = new SelveDexRm.GameProperties.LevelAchieved();
        }

        SelveDexRm.postAbxEvent(
                "level_achieved",
                CommonUtils.parseValueWithDataType(
                        levelAchieved.toJSONObject(),
                        CommonUtils.FixType.PREFIX
                )
        );
    }

    /**
     * Send stage cleared event with StageCleared instance
     *
     * @param stageCleared - Instance that holds properties for event
     * @see SelveDexRm.GameProperties.StageCleared
     */
    public static void stageCleared(SelveDexRm.GameProperties.StageCleared stageCleared) {
        if(SelveDexRm.isSelvedexDisabled())
            return;

        // Same null rule: the event is sent anyway, with an empty StageCleared.
        if(stageCleared == null){
            AbxLog.i("stageCleared: stageCleared parameter is null >> Auto change null to empty StageCleared", true);
            stageCleared = new SelveDexRm.GameProperties.StageCleared();
        }

        SelveDexRm.postAbxEvent(
                "stage_cleared",
                CommonUtils.parseValueWithDataType(
                        stageCleared.toJSONObject(),
                        CommonUtils.FixType.PREFIX
                )
        );
    }

    /**
     * Send tutorial completed event with TutorialComplete instance
     *
     * @param tutorialComplete - Instance that holds properties for event
     * @see SelveDexRm.GameProperties.TutorialComplete
     */
    public static void tutorialComplete(SelveDexRm.GameProperties.TutorialComplete tutorialComplete) {
        if(SelveDexRm.isSelvedexDisabled())
            return;

        if(tutorialComplete == null){
            AbxLog.i("tutorialComplete: tutorialComplete parameter is null >> Auto change null to empty TutorialComplete", true);
            tutorialComplete = new SelveDexRm.GameProperties.TutorialComplete();
        }

        // The posted name is "tutorial_completed", which differs from the method name; keep it as
        // is when renaming either.
        SelveDexRm.postAbxEvent(
                "tutorial_completed",
                CommonUtils.parseValueWithDataType(
                        tutorialComplete.toJSONObject(),
                        CommonUtils.FixType.PREFIX
                )
        );
    }
}
