/*
 * Stand-in for the SDK's native libraries (the room-system engine behind NativeLoader), which
 * cannot be had here and is not rebuilt. It only lets the project's Java code run: JNI_OnLoad
 * binds every `native` method of the project's classes to a plain function chosen by its return
 * type. Handles are non-zero and distinct, and a handle fetched with another remembers it as its
 * parent; isValid answers true until nativeDestroy or destroy*(parent, handle) has destroyed the
 * handle or one of its parents. (Un)registerSink answer true, other
 * booleans false, commands 0, strings "" (a version "0.0.0-stub"), lists come back empty and
 * models as new empty objects. No callback is made. The Logger natives write their line to
 * standard error. Built by stubs/native/build.sh into libzrc_sdk.so; the other 17 libraries
 * that NativeLoader loads are empty.
 */
#include <jni.h>
#include <pthread.h>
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

#define MAX_HANDLES 65536
static struct { jlong handle, parent; int destroyed; } handles[MAX_HANDLES];
static int handle_count;
static jlong next_handle = 0x1000;
static pthread_mutex_t handles_lock = PTHREAD_MUTEX_INITIALIZER;

static jlong new_handle(jlong parent) {
    pthread_mutex_lock(&handles_lock);
    jlong handle = next_handle += 0x10;
    if (handle_count < MAX_HANDLES) {
        handles[handle_count].handle = handle;
        handles[handle_count++].parent = parent;
    }
    pthread_mutex_unlock(&handles_lock);
    return handle;
}

static int find_handle(jlong handle) {
    for (int i = handle_count - 1; i >= 0; i--) {
        if (handles[i].handle == handle) return i;
    }
    return -1;
}

static jboolean alive(jlong handle) {
    pthread_mutex_lock(&handles_lock);
    int i;
    while ((i = find_handle(handle)) >= 0 && !handles[i].destroyed) {
        handle = handles[i].parent;
    }
    pthread_mutex_unlock(&handles_lock);
    return i < 0 ? JNI_TRUE : JNI_FALSE;
}

static void destroy(jlong handle) {
    pthread_mutex_lock(&handles_lock);
    int i = find_handle(handle);
    if (i >= 0) handles[i].destroyed = 1;
    pthread_mutex_unlock(&handles_lock);
}

static void stub_void(JNIEnv *env, jobject self) { }
static jboolean stub_true(JNIEnv *env, jobject self) { return JNI_TRUE; }
static jboolean stub_false(JNIEnv *env, jobject self) { return JNI_FALSE; }
static jint stub_int(JNIEnv *env, jobject self) { return 0; }
static jlong stub_handle(JNIEnv *env, jobject self) { return new_handle(0); }
static jlong stub_child_handle(JNIEnv *env, jobject self, jlong parent) { return new_handle(parent); }
static jboolean stub_is_valid(JNIEnv *env, jobject self, jlong handle) { return alive(handle); }
static void stub_destroy(JNIEnv *env, jobject self, jlong handle) { destroy(handle); }
static jint stub_destroy_child(JNIEnv *env, jobject self, jlong parent, jlong handle) {
    destroy(handle);
    return 0;
}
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
    if (strcmp(name, "nativeDestroy") == 0 && strcmp(sig, "(J)V") == 0) return stub_destroy;
    if (strncmp(name, "destroy", 7) == 0 && strcmp(sig, "(JJ)I") == 0) return stub_destroy_child;
    if (strncmp(name, "isValid", 7) == 0 && strcmp(sig, "(J)Z") == 0) return stub_is_valid;
    switch (r[0]) {
        case 'V': return stub_void;
        case 'Z': return strstr(name, "registerSink") != NULL ? stub_true : stub_false;
        case 'J': return strncmp(sig, "(J", 2) == 0 ? (void *) stub_child_handle : (void *) stub_handle;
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
