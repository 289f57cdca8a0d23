#!/bin/bash
# Unpacks the AARs that Maven copied to <target>/aar, puts their classes into
# <target>/classes (those of test-only AARs into <target>/test-classes), and runs
# Debian's aapt once over src/main/res and the AARs' res to make the R classes
# (<target>/generated-sources/r) and the resource apk.
# Usage: prepare-android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"

res_args=()
packages="com.zalrotia.common com.zalrotia.xtheme com.zalrotia.vest com.zalrotia.pay com.zalrotia.xadv4 com.xy.xframework com.xy.track com.xy.push com.xy.recall com.xy.netlog com.qq.e com.mobile.auth"
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 reads neither <id name=".."/>, format= on android: attrs, nor @id/ before its +id
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages $pkg"
  fi
done

# AARs that only the tests use (androidx.test): their classes into <target>/test-classes
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar")
  [ -e "$target/aar/$name" ] && continue
  unzip -q -o -p "$aar" classes.jar > "$target/test-aar.jar"
  unzip -q -o "$target/test-aar.jar" -x 'META-INF/MANIFEST.MF' -d "$target/test-classes"
done
rm -f "$target/test-aar.jar"

# assets: src/main/assets, and the fonts the code loads (the app's own are not in the first
# commit) as copies of Debian's DejaVu Sans Bold
assets="$target/assets"
rm -rf "$assets" && mkdir -p "$assets/fonts" && cp -r src/main/assets/. "$assets/"
for font in DIN_Alternate_Bold.ttf DINPro-Bold.otf AlibabaSans-Bold.otf Alibaba_HuiPu_Bold_Regular.ttf DIN_BlackItalic.otf TTTGB_SZ.otf; do
  cp /usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf "$assets/fonts/$font"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" -A "$assets" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(echo $packages | tr ' ' ':')" \
  -S src/main/res "${res_args[@]}"
