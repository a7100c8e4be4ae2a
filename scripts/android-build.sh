#!/usr/bin/env bash
# Android's part of the Maven build (called by pom.xml in generate-sources, with the target folder):
# unpacks the AARs that Maven copied to target/aars and puts their classes on the class path,
# makes R.java and the resources apk with Debian's aapt, tells Robolectric where they are, and
# copies the sources that are in the build (src/main/java less build-excludes.txt) to target/build-src.
set -euo pipefail
T="$1"
ROOT="$(pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/r" "$T/build-src"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/build-src"

RES=()
PKGS=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar-unpacked/$(basename "$aar" .aar)"
  mkdir -p "$d"
  (cd "$d" && unzip -qo "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && unzip -qo "$j" -x 'META-INF/*' || true)
  done
  if [ -d "$d/res" ]; then
    # AAR resources are built by aapt2; aapt (v1) needs these rewrites.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# Test-only AARs (androidx.test:monitor for Robolectric): classes only.
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aar-unpacked/test-$(basename "$aar" .aar)"
  mkdir -p "$d"
  (cd "$d" && unzip -qo "$aar")
  [ -f "$d/classes.jar" ] && (cd "$T/test-classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' || true)
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  "${ASSETS[@]}" -I "$FW" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.brasator.fontspro
PROPS

cp -r src/main/java/. "$T/build-src/"
if [ -f build-excludes.txt ]; then
  grep -vE '^[[:space:]]*(#|$)' build-excludes.txt | while read -r f; do
    (cd "$T/build-src" && rm -rf $f)
  done
fi
