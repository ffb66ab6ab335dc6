#!/usr/bin/env bash
# Makes R for the app and its AAR libraries with Debian's aapt, unpacks the AARs' classes onto the class path,
# and writes Robolectric's test_config.properties. Args: plugin class path (jetifier), build directory.
set -euo pipefail
shopt -s nullglob
cp="$1"; out="$(cd "$2" && pwd)"; root="$(pwd)"
work="$out/android"; rm -rf "$work"; mkdir -p "$work/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/aapt"
ress=(); pkgs=()
for scope in main test; do
  dest="$out/classes"; [ "$scope" = test ] && dest="$out/test-classes"
  for aar in "$out/aar/$scope"/*.aar; do
    name="$(basename "$aar" .aar)"; dir="$work/aar/$name"; mkdir -p "$dir"
    rm -rf "$work/probe"; mkdir -p "$work/probe"; unzip -qo "$aar" classes.jar -d "$work/probe" 2>/dev/null || true
    [ -f "$work/probe/classes.jar" ] && (cd "$work/probe" && unzip -qo classes.jar && rm classes.jar)
    if grep -rlq 'android/support/' "$work/probe"; then
      java -cp "$cp" tools/Jetify.java "$aar" "$work/$name-jetified.aar" >/dev/null
      aar="$work/$name-jetified.aar"
    fi
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    for j in "$dir"/libs/*.jar; do unzip -qo "$j" -d "$dest"; done
    if [ -d "$dir/res" ] && [ "$scope" = main ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      ress+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p "$work/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$work/assets/"
rm -rf "$out/classes/META-INF" "$out/test-classes/META-INF"
extra="$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${ress[@]}" -A "$work/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/aapt" -F "$work/resources.ap_" \
  --extra-packages "$extra"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$work/assets
android_resource_apk=$work/resources.ap_
android_custom_package=com.garbetro.ytsocial
PROPS
