#!/usr/bin/env bash
# Unpacks the AAR dependencies into $T/classes and makes R with Debian's aapt (see README.md).
set -e
cd "$(dirname "$0")/.."
T=${1:-target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
S=""
for a in $T/aar/*.aar; do
  d=$T/aar/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  case $d in *androidx.core*) ;; *) [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && S="$S -S $d/res";; esac
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.obletra.imageselect:com.obletra.bind:com.obletra.recyclercalendar:com.android.databinding.library:com.android.databinding.library.baseAdapters:com.facebook.drawee:android.support.v7.appcompat:android.support.coordinatorlayout:android.support.v7.recyclerview:android.support.compat:android.support.mediacompat \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.bririzo.ecloundmome_te
P
