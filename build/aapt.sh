#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), then has Debian's aapt
# generate R and pack the resources and assets that Robolectric loads.
set -euo pipefail
B=$1; FW=$2; top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$B/classes" "$B/aar" "$B/assets" "$B/generated-sources/r" "$B/test-config/com/android/tools"
res=() pkgs=(com.umeng.umzid com.baidu.navisdk.embed)
for a in "$B"/aars/*.aar; do
  x="$B/aar/$(basename "$a" .aar)"
  if [ ! -d "$x" ]; then
    unzip -qo "$a" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$B/classes"; done
    [ -d "$x/res" ] && find "$x/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
    [ -d "$x/assets" ] && cp -r "$x/assets/." "$B/assets/"
  fi
  [ -d "$x/res" ] && res+=(-S "$x/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
[ -d "$top/src/main/assets" ] && cp -r "$top/src/main/assets/." "$B/assets/"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$top/src/main/res" "${res[@]}" -A "$B/assets" -J "$B/generated-sources/r" \
  --extra-packages "$extra" -F "$B/resources.ap_"
cat > "$B/test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$B/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$B/assets
android_custom_package=com.alteno.navigation.zxssdh
P
