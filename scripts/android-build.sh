#!/usr/bin/env bash
# Run by Maven before compiling. Puts react-android's closure (copied to target/deps) on the class path,
# bundles index.js with Metro into the app's assets, and links the app's resources with every AAR's
# through Debian's aapt: target/resources.ap_ and the library R classes with the merged ids.
# Usage: scripts/android-build.sh <android-all jar>
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/assets $t/generated-sources/r

for archive in $t/deps/*.jar; do unzip -qo "$archive" -d $t/classes; done
res=() packages=()
for archive in $t/deps/*.aar $t/test-deps/*.aar; do
  aar=$t/aar/$(basename "$archive" .aar)
  classes=$t/classes
  rm -rf "$aar"
  # jni/ and prefab/ hold native code only, of no use on the JVM.
  unzip -qo "$archive" $(unzip -Z1 "$archive" | grep -Ev '^(jni|prefab)/') -d "$aar"
  if [[ $archive == $t/test-deps/* ]]; then
    classes=$t/test-classes
  else
    packages+=("$(sed -n 's/.* package="\([^"]*\)".*/\1/p' "$aar"/AndroidManifest.xml | head -1)")
    if [ -d "$aar"/res ]; then res+=(-S "$aar"/res); fi
  fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $classes; fi
  done
done

# aapt v1 does not know <id name="x"/>.
find $t/aar -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +

node_modules/.bin/react-native bundle --platform android --dev false --entry-file index.js \
  --bundle-output $t/assets/index.android.bundle

# The app's R is R.java in src/main/java: aapt writes R for the libraries' packages alone.
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A $t/assets -I "$1" -F $t/resources.ap_ -J $t/generated-sources/r \
  --custom-package "${packages[0]}" --extra-packages "$(IFS=:; echo "${packages[*]:1}")"

# Robolectric's binary resources.
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.allatix.samopomich
PROPERTIES
