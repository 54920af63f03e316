/*
 * Callback interface that receives one of three exception kinds (create, read or write); each enum
 * constant carries a fixed lowercase name, which getTypeName returns.
 */
package us.zoom.core.interfaces;

import androidx.annotation.NonNull;

public interface ITrackEventCallback {

    /**
     * 异常类型, 目前支持新建, 读取, 修改
     */
    enum ExceptionType {

        /**
         * 新建
         */
        CREATE("create"),

        /**
         * 读取
         */
        READ("read"),

        /**
         * 修改
         */
        WRITE("write");

        private final @NonNull String typeName;

        ExceptionType(@NonNull String typeName) {
            this.typeName = typeName;
        }

        public @NonNull String getTypeName() {
            return typeName;
        }
    }

    void onCall(ExceptionType type);
}
