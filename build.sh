#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied into target/aar, puts
# their classes in target/classes (test AARs in target/test-classes), merges the assets, makes R
# and target/resources.ap_ with Debian's aapt and tells Robolectric where they are.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar/x" "$t/assets"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets"
cp -r src/main/assets/. "$t/assets/"
res=() pkgs=()
for scope in main test; do
  out=$t/classes; [ $scope = main ] || out=$t/test-classes
  for aar in "$t"/aar/$scope/*.aar; do
    d=$t/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -qo "$jar" -d "$out"
    done
    [ $scope = main ] || continue
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
    [ ! -d "$d/assets" ] || cp -r "$d/assets/." "$t/assets/"
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A "$t/assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.gardarel.alphaseries
PROPS
