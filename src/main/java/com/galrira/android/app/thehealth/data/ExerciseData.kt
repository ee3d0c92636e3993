package com.galrira.android.app.thehealth.data

/**
 * @brief Exercise data structure
 * 운동 데이터 구조
 *
 * @param type    type of exercise : cardio(1) / muscle(2) / posture(3)
 *                운동 종류 : 유산소(1) / 근력(2) / 자세(3)
 * @param set     set of exercise
 *                운동 세트
 * @param body    description of exercise
 *                운동 설명
 * @param previewAudioUrl   audio url when player is on preview
 *                      쉬는시간/미리듣기 중 오디오 url
 * @param previewPlayTime   playing time when player is on preview
 *                      쉬는시간/미리듣기 중 재생시간(msec 단위)
 * @param previewMovUrl   video url when player is on preview
 * @param movUrl  exercise video url
 *                운동 영상 url
 * @param movRightUrl exercise video only for right url
 *                rep 에 다 왼쪽오른쪽 rep 이 있는 경우 오른쪽만 보여주는 경우의 동영상 url
 * @param audioUrl    sound url for exercise motion
 *                운동용 오디오 url
 * @param playTime    playing time (millisecond)
 *                운동 재생시간 (단위 : msec)
 * @param exerciseId  exercise id from API
 *                API로 전달받은 운동 ID 값
 * @param postures  number of postures of muscle or posture
 *                근력운동과 자세교정운동의 경우 포즈의 개수
 * @param calorie   calorie
 *                칼로리
 * @param execsCatgCd   category id of exercise
 *                운동 카테고리 ID
 * @param evalLikeWeightYn landmark 의 좌우 가중치를 오른쪽이 유사하게 평가하는지 여부
 *                (컬, 깨, 레이즈를 제외한 운동은 Y)
 */
class ExerciseData {
    var type = 0
    var set = 0
    var body: String? = null
    var previewAudioUrl: String? = null
    var previewPlayTime: Long = 0
    var previewMovUrl: String? = null
    var movUrl: String? = null
    var movRightUrl: String? = null
    var audioUrl: String? = null
    var playTime: Long = 0
    var exerciseId: String? = null
    var postures: String? = null
    var calorie: String? = null
    var execsCatgCd: String? = null
    var evalLikeWeightYn: String? = null
    var loadingExerciseInfoBody: String? = null
    var loadingExerciseDetailMsg: String? = null
    var restTime: Long = 0

    constructor()
    constructor(exerciseData: ExerciseData) : this() {
        type = exerciseData.type
        set = exerciseData.set
        body = exerciseData.body
        previewAudioUrl = exerciseData.previewAudioUrl
        previewPlayTime = exerciseData.previewPlayTime
        previewMovUrl = exerciseData.previewMovUrl
        movUrl = exerciseData.movUrl
        movRightUrl = exerciseData.movRightUrl
        audioUrl = exerciseData.audioUrl
        playTime = exerciseData.playTime
        exerciseId = exerciseData.exerciseId
        postures = exerciseData.postures
        calorie = exerciseData.calorie
        execsCatgCd = exerciseData.execsCatgCd
        evalLikeWeightYn = exerciseData.evalLikeWeightYn
        loadingExerciseInfoBody = exerciseData.loadingExerciseInfoBody
        loadingExerciseDetailMsg = exerciseData.loadingExerciseDetailMsg
        restTime = exerciseData.restTime
    }
}
