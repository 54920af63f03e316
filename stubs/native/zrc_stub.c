/*
 * Stand-in for the SDK's native libraries (the room-system engine behind NativeLoader), which
 * cannot be had here and is not rebuilt. It only lets the project's Java code run: JNI_OnLoad
 * binds every `native` method of the project's classes to a plain function chosen by its return
 * type. Handles are non-zero and distinct, isValid and (un)registerSink answer true, other
 * booleans false, commands 0, strings "" (a version "0.0.0-stub"), lists come back empty and
 * models as new empty objects. No callback is made. The Logger natives write their line to
 * standard error. Built by stubs/native/build.sh into libzrc_sdk.so; the other 17 libraries
 * that NativeLoader loads are empty.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static const char *const CLASSES[] = {
    "us/zoom/zrcsdk/core/ZRCSDK",
    "us/zoom/zrcsdk/core/rooms/ZoomRoomsService",
    "us/zoom/zrcsdk/core/rooms/meeting/MeetingService",
    "us/zoom/zrcsdk/core/rooms/premeeting/PreMeetingService",
    "us/zoom/zrcsdk/core/rooms/setting/SettingService",
    "us/zoom/zrcsdk/core/rooms/components/audio/MeetingAudioHelper",
    "us/zoom/zrcsdk/core/rooms/components/video/MeetingVideoHelper",
    "us/zoom/zrcsdk/core/rooms/components/camera/CameraControlHelper",
    "us/zoom/zrcsdk/core/rooms/components/reminder/MeetingReminderHelper",
    "us/zoom/zrcsdk/core/rooms/components/meetinglist/MeetingListHelper",
    "us/zoom/zrcsdk/core/rooms/components/layout/MeetingViewLayoutHelper",
    "us/zoom/zrcsdk/core/rooms/components/recording/RecordingHelper",
    "us/zoom/zrcsdk/core/rooms/components/share/MeetingShareHelper",
    "us/zoom/zrcsdk/core/rooms/components/participant/ParticipantHelper",
    "us/zoom/zrcsdk/core/rooms/components/contact/ContactHelper",
    "com/belrozo/cmmlib/Logger",
    "com/belrozo/cmmlib/MemLogEx",
    "com/belrozo/cmmlib/ClassLoader",
    "us/zoom/reflection/utils/SystemApiReflection",
    "us/zoom/reflection/utils/ZmClassLoaderReflection",
    "us/zoom/component/blbase/blcore/ipc/EasyIPCNative",
    "us/zoom/component/blbase/blcore/ipc/IPCPort",
};

static volatile jlong next_handle = 0x1000;

static void stub_void(JNIEnv *env, jobject self) { }
static jboolean stub_true(JNIEnv *env, jobject self) { return JNI_TRUE; }
static jboolean stub_false(JNIEnv *env, jobject self) { return JNI_FALSE; }
static jint stub_int(JNIEnv *env, jobject self) { return 0; }
static jlong stub_handle(JNIEnv *env, jobject self) { return __sync_add_and_fetch(&next_handle, 0x10); }
static jfloat stub_float(JNIEnv *env, jobject self) { return 0; }
static jdouble stub_double(JNIEnv *env, jobject self) { return 0; }
static jobject stub_null(JNIEnv *env, jobject self) { return NULL; }
static jstring stub_string(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, ""); }
static jstring stub_version(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "0.0.0-stub"); }

static jclass array_list;

static jobject stub_list(JNIEnv *env, jobject self) {
    jmethodID init = (*env)->GetMethodID(env, array_list, "<init>", "()V");
    return (*env)->NewObject(env, array_list, init);
}

/* A model return type gets a slot; the slot's function builds an empty model of that type. */
#define SLOTS 32
static jclass slot_class[SLOTS];
static int slots_used;

static jobject new_model(JNIEnv *env, int slot) {
    jmethodID init = (*env)->GetMethodID(env, slot_class[slot], "<init>", "()V");
    if (init == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return (*env)->NewObject(env, slot_class[slot], init);
}

#define MODEL(n) static jobject stub_model##n(JNIEnv *env, jobject self) { return new_model(env, n); }
#define MODELS8(n) MODEL(n##0) MODEL(n##1) MODEL(n##2) MODEL(n##3) MODEL(n##4) MODEL(n##5) MODEL(n##6) MODEL(n##7)
MODELS8(0) MODELS8(1) MODELS8(2) MODELS8(3)
#define REF8(n) stub_model##n##0, stub_model##n##1, stub_model##n##2, stub_model##n##3, \
    stub_model##n##4, stub_model##n##5, stub_model##n##6, stub_model##n##7
static jobject (*const MODEL_FNS[SLOTS])(JNIEnv *, jobject) = { REF8(0), REF8(1), REF8(2), REF8(3) };

static void write_line(JNIEnv *env, const char *what, jint type, jstring file, jstring line, jstring msg) {
    const char *f = file ? (*env)->GetStringUTFChars(env, file, NULL) : NULL;
    const char *l = line ? (*env)->GetStringUTFChars(env, line, NULL) : NULL;
    const char *m = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : NULL;
    fprintf(stderr, "[native %s %d] %s%s%s: %s\n", what, (int) type, f ? f : "", l ? ":" : "", l ? l : "",
            m ? m : "");
    fflush(stderr);
    if (f) (*env)->ReleaseStringUTFChars(env, file, f);
    if (l) (*env)->ReleaseStringUTFChars(env, line, l);
    if (m) (*env)->ReleaseStringUTFChars(env, msg, m);
}

static void write_log(JNIEnv *env, jclass c, jint type, jstring file, jstring msg) {
    write_line(env, "log", type, file, NULL, msg);
}

static void write_ts_log(JNIEnv *env, jclass c, jint type, jstring file, jstring msg) {
    write_line(env, "tslog", type, file, NULL, msg);
}

static void write_ts_pii_log(JNIEnv *env, jclass c, jint type, jstring file, jstring line, jstring msg) {
    write_line(env, "tspiilog", type, file, line, msg);
}

/* Appends the JNI descriptor of a java.lang.Class to buf. */
static void descriptor(JNIEnv *env, jobject type, char *buf, size_t size) {
    static const char *const PRIMS[][2] = {
        {"void", "V"}, {"boolean", "Z"}, {"byte", "B"}, {"char", "C"}, {"short", "S"},
        {"int", "I"}, {"long", "J"}, {"float", "F"}, {"double", "D"},
    };
    jclass class_class = (*env)->GetObjectClass(env, type);
    jmethodID get_name = (*env)->GetMethodID(env, class_class, "getName", "()Ljava/lang/String;");
    jmethodID is_primitive = (*env)->GetMethodID(env, class_class, "isPrimitive", "()Z");
    jstring jname = (*env)->CallObjectMethod(env, type, get_name);
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    size_t len = strlen(buf);
    if ((*env)->CallBooleanMethod(env, type, is_primitive)) {
        for (size_t i = 0; i < sizeof(PRIMS) / sizeof(PRIMS[0]); i++) {
            if (strcmp(name, PRIMS[i][0]) == 0) {
                snprintf(buf + len, size - len, "%s", PRIMS[i][1]);
            }
        }
    } else {
        snprintf(buf + len, size - len, name[0] == '[' ? "%s" : "L%s;", name);
        for (char *p = buf + len; *p; p++) {
            if (*p == '.') *p = '/';
        }
    }
    (*env)->ReleaseStringUTFChars(env, jname, name);
    (*env)->DeleteLocalRef(env, jname);
    (*env)->DeleteLocalRef(env, class_class);
}

static void *choose(JNIEnv *env, const char *class_name, const char *name, const char *sig, jobject ret) {
    const char *r = strchr(sig, ')') + 1;
    if (strcmp(class_name, "com/belrozo/cmmlib/Logger") == 0) {
        if (strcmp(name, "writeLogImpl") == 0) return write_log;
        if (strcmp(name, "writeTSLogImpl") == 0) return write_ts_log;
        if (strcmp(name, "writeTSPIILogImpl") == 0) return write_ts_pii_log;
    }
    switch (r[0]) {
        case 'V': return stub_void;
        case 'Z':
            return strncmp(name, "isValid", 7) == 0 || strstr(name, "registerSink") != NULL ? stub_true : stub_false;
        case 'J': return stub_handle;
        case 'F': return stub_float;
        case 'D': return stub_double;
        case '[': return stub_null;
        case 'L':
            if (strcmp(r, "Ljava/lang/String;") == 0) return strstr(name, "Version") ? stub_version : stub_string;
            if (strcmp(r, "Ljava/util/List;") == 0) return stub_list;
            if (slots_used < SLOTS) {
                slot_class[slots_used] = (*env)->NewGlobalRef(env, ret);
                return MODEL_FNS[slots_used++];
            }
            return stub_null;
        default: return stub_int;
    }
}

static void bind_class(JNIEnv *env, const char *class_name) {
    jclass clazz = (*env)->FindClass(env, class_name);
    if (clazz == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    jclass class_class = (*env)->FindClass(env, "java/lang/Class");
    jclass method_class = (*env)->FindClass(env, "java/lang/reflect/Method");
    jmethodID declared = (*env)->GetMethodID(env, class_class, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
    jmethodID modifiers = (*env)->GetMethodID(env, method_class, "getModifiers", "()I");
    jmethodID get_name = (*env)->GetMethodID(env, method_class, "getName", "()Ljava/lang/String;");
    jmethodID params = (*env)->GetMethodID(env, method_class, "getParameterTypes", "()[Ljava/lang/Class;");
    jmethodID ret_type = (*env)->GetMethodID(env, method_class, "getReturnType", "()Ljava/lang/Class;");
    jobjectArray methods = (*env)->CallObjectMethod(env, clazz, declared);
    jsize count = (*env)->GetArrayLength(env, methods);
    for (jsize i = 0; i < count; i++) {
        jobject method = (*env)->GetObjectArrayElement(env, methods, i);
        if (((*env)->CallIntMethod(env, method, modifiers) & 0x100) == 0) { /* Modifier.NATIVE */
            (*env)->DeleteLocalRef(env, method);
            continue;
        }
        char sig[1024] = "(";
        jobjectArray types = (*env)->CallObjectMethod(env, method, params);
        for (jsize p = 0; p < (*env)->GetArrayLength(env, types); p++) {
            jobject type = (*env)->GetObjectArrayElement(env, types, p);
            descriptor(env, type, sig, sizeof(sig));
            (*env)->DeleteLocalRef(env, type);
        }
        strcat(sig, ")");
        jobject ret = (*env)->CallObjectMethod(env, method, ret_type);
        descriptor(env, ret, sig, sizeof(sig));
        jstring jname = (*env)->CallObjectMethod(env, method, get_name);
        const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
        JNINativeMethod binding = {(char *) name, sig, choose(env, class_name, name, sig, ret)};
        if ((*env)->RegisterNatives(env, clazz, &binding, 1) != 0) {
            (*env)->ExceptionClear(env);
            fprintf(stderr, "zrc_stub: cannot bind %s.%s%s\n", class_name, name, sig);
        }
        (*env)->ReleaseStringUTFChars(env, jname, name);
        (*env)->DeleteLocalRef(env, jname);
        (*env)->DeleteLocalRef(env, ret);
        (*env)->DeleteLocalRef(env, types);
        (*env)->DeleteLocalRef(env, method);
    }
    (*env)->DeleteLocalRef(env, methods);
    (*env)->DeleteLocalRef(env, clazz);
}

JNIEXPORT jint JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_ERR;
    }
    array_list = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/util/ArrayList"));
    for (size_t i = 0; i < sizeof(CLASSES) / sizeof(CLASSES[0]); i++) {
        bind_class(env, CLASSES[i]);
    }
    return JNI_VERSION_1_6;
}
