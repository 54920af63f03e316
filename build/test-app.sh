#!/usr/bin/env bash
# Packages the library's manifest as the test app's, the way an app's merged manifest holds it, so that
# Robolectric runs the tests in package APP_ID with the provider the manifest declares: ${applicationId}
# is set to APP_ID, Debian's aapt packages the manifest against Debian's framework-res.apk (aapt can't
# read the android-all jar), and com/android/tools/test_config.properties names both for Robolectric.
# Usage: test-app.sh APP_ID MANIFEST OUT_DIR TEST_CLASSES_DIR
set -euo pipefail
app_id="$1"
out="$3"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out" "$4/com/android/tools"
sed "s/\${applicationId}/$app_id/g" "$2" > "$out/AndroidManifest.xml"
aapt package -f -M "$out/AndroidManifest.xml" -I "$framework" -F "$out/resources.ap_"
cat > "$4/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$out/AndroidManifest.xml
android_custom_package=$app_id
PROPS
