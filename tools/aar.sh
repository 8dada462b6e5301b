#!/bin/bash
# Called by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar/{main,test},
# runs aapt (R.java + resources.ap_) and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=target X=target/aar-x
rm -rf $T/classes $T/test-classes $T/kapt-classes $T/kotlin-classes $T/kotlin-test-classes $T/kaptStubs \
  $T/generated-sources/kapt $T/generated-sources/kaptKotlin $T/generated-sources/r $X
mkdir -p $X $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S=() P=()
for a in $T/aar/main/*.aar $T/aar/test/*.aar; do
  [ -f "$a" ] || continue
  d=$X/$(basename "$a" .aar) out=$T/classes
  [[ $a == */test/* ]] && out=$T/test-classes
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [[ $out == */classes && -s $d/R.txt ]] || continue
  P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E -e 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' {} +
  S+=(-S "$d/res")
done
rm -rf $T/aar
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mirefen.ufield
P
