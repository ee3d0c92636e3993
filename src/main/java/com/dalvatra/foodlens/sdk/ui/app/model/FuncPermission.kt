package com.dalvatra.foodlens.sdk.ui.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 기능 권한을 나타내는 클래스입니다.
 * 이 클래스는 특정 기능에 대한 권한 상태와 관련된 메시지를 포함합니다.
 * @param type 기능 타입 (기본값은 NOTHING)
 * @param able 권한 상태 (기본값은 true)
 * @param message 권한 상태와 관련된 메시지 (기본값은 null)
 */
class FuncPermission(
    var type: Type = Type.NOTHING, // 기능의 타입
    var able: Boolean = true, // 권한 상태
    var message: String? = null // 권한과 관련된 메시지
) : Parcelable {

    /**
     * 기능의 타입을 정의하는 열거형입니다.
     * NUTRITION - 영양 관련 기능
     * NOTHING - 기능이 없는 상태
     */
    enum class Type {
        /**
         * Types are parcelled by name, so reordering constants is harmless. Renaming one makes
         * valueOf throw for data written under the old name.
         */
        NUTRITION, NOTHING
    }

    /**
     * Parcelable 인터페이스를 구현하기 위해 사용됩니다.
     * 주로 다른 객체와 데이터를 전달하기 위해 사용됩니다.
     * @return 항상 0
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable 객체를 직렬화하여 기록하는 메소드입니다.
     * @param dest 데이터를 기록할 Parcel
     * @param flags 추가 정보 (일반적으로 0)
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order of type, able and message must match the read order in createFromParcel.
        dest.writeString(type.name)  // 타입(Enum)을 문자열로 저장
        // The reader treats any nonzero value as true.
        dest.writeInt(if (able) 1 else 0)  // Boolean 값을 Int로 변환하여 저장 (1은 true, 0은 false)
        dest.writeString(message)  // 메시지를 문자열로 저장
    }

    /**
     * Parcelable 객체를 역직렬화하기 위한 정적 필드 CREATOR를 정의하는 부분입니다.
     * CREATOR는 Parcel로부터 객체를 생성하는 데 사용됩니다.
     */
    companion object CREATOR : Parcelable.Creator<FuncPermission> {

        /**
         * Parcel에서 FuncPermission 객체를 생성하는 메소드
         * @param source 객체를 복원할 Parcel
         * @return 생성된 FuncPermission 객체
         */
        override fun createFromParcel(source: Parcel): FuncPermission {
            // valueOf throws IllegalArgumentException for an unknown name. The !! throws if the
            // type string is null.
            return FuncPermission(
                Type.valueOf(source.readString()!!),  // 문자열을 Type Enum으로 변환
                source.readInt() != 0,  // Int를 Boolean으로 변환
                source.readString()  // 문자열을 읽어서 message에 저장
            )
        }

        /**
         * 배열을 생성할 때 사용되는 메소드
         * @param size 배열의 크기
         * @return 생성된 FuncPermission 배열
         */
        override fun newArray(size: Int): Array<FuncPermission?> {
            return arrayOfNulls(size)
        }
    }
}
