#!/usr/bin/env bash
# Builds the stand-in for the SDK's native libraries (see zrc_stub.c) for this machine's own
# architecture: libzrc_sdk.so binds every native method; the other names NativeLoader loads are
# empty libraries. Usage: build.sh JAVA_HOME OUT_DIR
set -euo pipefail
jdk="$1"
out="$2"
here="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$out"
cc=${CC:-gcc}
"$cc" -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libzrc_sdk.so" "$here/zrc_stub.c"
for name in c++_shared crypto_sb ssl_sb zReflection zoom_util zoom_tp zlib cmmlib ZoomTask cmmbiz cares \
        zmNotiEcies zNetUtils zNet ZoomTelemetry zWebService ZRCSdk; do
    "$cc" -shared -fPIC -x c -o "$out/lib$name.so" /dev/null
done
