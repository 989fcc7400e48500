#!/usr/bin/env bash
# Lays out the source tree the compilers read (src/main/java and stubs/ less the files in out-of-build.txt),
# unpacks the classes of each AAR dependency into target/classes and links the resources into R classes
# and an APK of resources for Robolectric.
set -euo pipefail
t=$1; cd "$(dirname "$0")"
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/src"; mkdir -p "$t/src"
cp -rs "$(pwd)/src/main/java/." "$t/src/"
[ -d stubs ] && cp -rs "$(pwd)/stubs/." "$t/src/"
grep -v '^\s*\(#\|$\)' out-of-build.txt | while read -r f; do rm -f "$t/src/$f"; done
mkdir -p "$t/classes" "$t/aar-x" "$t/res-c" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
flats=(); pk=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$t/aar-x/$n"
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    grep -rl 'android:lStar' "$d/res" | xargs -r sed -i '/android:lStar/d' || true
    aapt2 compile --dir "$d/res" -o "$t/res-c/$n.zip"; flats+=(-R "$t/res-c/$n.zip")
    pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for a in "$t"/aars-test/*.aar; do
  if [ ! -f "$t/aars/$(basename "$a")" ]; then
    unzip -p "$a" classes.jar > "$t/test.jar"; unzip -q -o "$t/test.jar" -d "$t/test-classes" -x 'META-INF/*'
  fi
done
# The packages whose R the app's code imports; their ids are the app's own.
pk+=(com.didi.casper.core com.didi.map.lib com.didi.sdk.business.core.assistantwindow com.didi.sdk.business.core.dispatch com.didi.sdk.business.core.home com.didi.sdk.business.core.hotmap com.didi.sdk.business.core.modesettings com.didi.sdk.business.core.orderselector com.didi.sdk.business.core.statedetection com.didi.sdk.foundation.map com.didi.sdk.foundation.permission com.didi.sdk.foundation.pay com.didi.sdk.foundation.push com.didi.sdk.tools.widgets com.kf.universal.pay.onecar com.sdk.address)
aapt2 compile --dir src/main/res -o "$t/res-c/app.zip"
extra=$(IFS=:; echo "${pk[*]}")
aapt2 link -o "$t/resources.ap_" -I "$fw" --manifest src/main/AndroidManifest.xml --java "$t/generated-sources/r" \
  --auto-add-overlay ${extra:+--extra-packages "$extra"} "${flats[@]}" -R "$t/res-c/app.zip"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
