#!/usr/bin/env bash
# Unpacks the classes.jar of each AAR that maven-dependency-plugin fetched (Maven puts no AAR on a
# class path): the main ones into the main output folder, the test ones into the test output folder.
# Usage: unpack-aars.sh JAVA_HOME AAR_DIR CLASSES_DIR TEST_CLASSES_DIR
set -euo pipefail
jar="$1/bin/jar"
aars="$2"
unpack() {
    local from="$1" into="$2" aar work
    mkdir -p "$into"
    for aar in "$from"/*.aar; do
        [ -e "$aar" ] || continue
        work="$from/$(basename "$aar" .aar)"
        mkdir -p "$work"
        (cd "$work" && "$jar" xf "$aar" classes.jar)
        [ -f "$work/classes.jar" ] && (cd "$into" && "$jar" xf "$work/classes.jar")
    done
    rm -rf "$into/META-INF"
}
unpack "$aars/main" "$3"
unpack "$aars/test" "$4"
