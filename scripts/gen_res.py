#!/usr/bin/env python3
"""Writes the resource files that follow from the project's R classes (run from the project root).

Every constant of src/main/java/com/fentedex/*/R.java, and every raw number of
scripts/raw-res-names.tsv, is pinned in res/values/public.xml. Names that no hand-written file
defines get a plain definition: ids (ids.xml), attrs with the format the code reads (gen_attrs.xml),
colours, dimens and strings (gen_*.xml), and a placeholder file for each layout, drawable, mipmap,
anim and xml that is still missing (written once, then kept: edit it by hand).
"""
import glob
import hashlib
import os
import re
import struct
import zlib

RES = "src/main/res"
TYPES = dict(anim=1, attr=4, color=6, dimen=7, drawable=8, id=0xa, layout=0xd, mipmap=0x10,
             string=0x12, style=0x13, xml=0x15)
# aapt 10 stops with "First type is not attr!" when type 0x01 holds anything but attr, and it fills
# unpinned types in from 0x01. So every type is pinned (the library-only ones through one pin_<type>
# resource each), 0x01 stays empty, and anim, which the R classes give as 0x7f01, is pinned at 0x0e
# with the same entry numbers; prepare.py's swap_anim then moves it to 0x01 in the built .ap_.
ANIM_TYPE = 0x0e
PINS = dict(animator=2, array=3, bool=5, font=9, integer=0xb, interpolator=0xc, plurals=0x11)
PIN_FILES = {"animator": '<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android"'
                         ' android:duration="1" />\n',
             "font": '<font-family xmlns:android="http://schemas.android.com/apk/res/android" />\n',
             "interpolator": '<linearInterpolator />\n'}
PIN_VALUES = {"array": '<string-array name="pin_array" />', "bool": '<bool name="pin_bool">false</bool>',
              "integer": '<integer name="pin_integer">0</integer>',
              "plurals": '<plurals name="pin_plurals"><item quantity="other">%d</item></plurals>'}


def constants():
    res, styleable = {}, {}
    for path in sorted(glob.glob("src/main/java/com/fentedex/*/R.java")):
        cur = None
        for line in open(path, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                cur = m.group(1)
                continue
            m = re.match(r"\s*(?:public static final int (\w+)|(\w+))\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if m and cur in TYPES:
                res.setdefault((cur, m.group(1) or m.group(2)), set()).add(int(m.group(3), 0))
            elif m and cur == "styleable":
                styleable[m.group(1) or m.group(2)] = path
    for line in open("scripts/raw-res-names.tsv", encoding="utf-8"):
        if not line.startswith("#"):
            value, rtype, name = line.split("\t")[:3]
            res.setdefault((rtype, name), set()).add(int(value, 16))
    return res, styleable


def defined_by_hand():
    names = set()
    for path in glob.glob(RES + "/values*/*.xml"):
        if os.path.basename(path).startswith(("gen_", "public", "ids")):
            continue
        for tag, name in re.findall(r"<(\w+)[^>]*?\sname=\"([\w.]+)\"", open(path, encoding="utf-8").read()):
            if tag != "item" and tag in TYPES:
                names.add((tag, name.replace(".", "_")))
            elif tag == "declare-styleable":
                pass
    return names


def attr_formats(styleable):
    """Format of each app attr, from how the code reads its styleable index."""
    reads = {"getColor": "color", "getColorStateList": "color", "getDimension": "dimension",
             "getDimensionPixelSize": "dimension", "getDimensionPixelOffset": "dimension",
             "getLayoutDimension": "dimension", "getBoolean": "boolean", "getInt": "integer",
             "getInteger": "integer", "getFloat": "float", "getString": "string", "getText": "string",
             "getResourceId": "reference", "getDrawable": "reference"}
    code = ""
    for path in glob.glob("src/main/java/**/*.*", recursive=True):
        if path.endswith((".java", ".kt")):
            code += open(path, encoding="utf-8").read()
    found = {}
    for call, index in re.findall(r"\.(get\w+)\(\s*(?:[\w.]*R\.)?(?:styleable\.)?(\w+_\w+)\s*,", code):
        if call in reads and index in styleable and "_android_" not in index:
            found.setdefault(index, set()).add(reads[call])
    return found


def png(path, rgb, size=48):
    raw = b"".join(b"\0" + bytes(rgb) * size for _ in range(size))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def colour(name):
    """A readable colour for a name: its own hex digits where it has them, else a steady pick."""
    m = re.search(r"([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$", name)
    if m:
        return "#" + m.group(1).upper()
    for word, value in (("white", "#FFFFFF"), ("black", "#000000"), ("transparent", "#00000000"),
                        ("gray", "#999999"), ("grey", "#999999"), ("red", "#E53935"),
                        ("blue", "#1E88E5"), ("green", "#43A047"), ("yellow", "#FDD835")):
        if word in name.lower():
            return value
    h = hashlib.md5(name.encode()).digest()
    return "#%02X%02X%02X" % (64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160)


def dimen(name):
    m = re.match(r"(dp|sp)_(m_)?(\d+)(?:_(\d+))?$", name)
    if m:
        return "%s%s%s%s" % ("-" if m.group(2) else "", m.group(3),
                             "." + m.group(4) if m.group(4) else "", m.group(1))
    return "8dp"


def write(path, lines):
    with open(path, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(lines)
                + "</resources>\n")


def main():
    res, styleable = constants()
    by_value = {}
    for (rtype, name), values in sorted(res.items()):
        if len(values) > 1:
            print("clash: %s/%s has %s" % (rtype, name, sorted(hex(v) for v in values)))
        for v in values:
            if v in by_value:
                print("clash: 0x%08x is both %s and %s/%s" % (v, by_value[v], rtype, name))
            by_value[v] = "%s/%s" % (rtype, name)
    hand = defined_by_hand()
    os.makedirs(RES + "/values", exist_ok=True)
    pinned = sorted((min(vs) if t != "anim" else min(vs) & 0xff00ffff | ANIM_TYPE << 16, (t, n))
                    for (t, n), vs in res.items())
    pinned += [(0x7f000000 | b << 16, (t, "pin_" + t)) for t, b in PINS.items()]
    write(RES + "/values/public.xml", ['    <public type="%s" name="%s" id="0x%08x"/>\n'
                                       % (t, n, v) for v, (t, n) in sorted(pinned)])
    write(RES + "/values/gen_pins.xml", ["    %s\n" % v for v in PIN_VALUES.values()])
    for t, body in PIN_FILES.items():
        os.makedirs("%s/%s" % (RES, t), exist_ok=True)
        with open("%s/%s/pin_%s.xml" % (RES, t, t), "w", encoding="utf-8") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
    names = lambda t: sorted(n for (rt, n) in res if rt == t)
    write(RES + "/values/ids.xml", ['    <item type="id" name="%s"/>\n' % n for n in names("id")])
    formats = attr_formats(styleable)
    attrs = []
    library = set()
    for path in glob.glob("target/aar/*/res-fixed/values/*.xml"):  # laid out by prepare.py
        for tag in re.findall(r"<attr\b[^>]*>", open(path, encoding="utf-8").read()):
            library |= set(re.findall(r"\bname=\"(\w+)\"", tag)) if "format=" in tag else set()
    for n in names("attr"):
        if ("attr", n) in hand or n in library:
            continue
        f = set()
        for index, fs in formats.items():
            if index.split("_", 1)[1] == n:
                f |= fs
        attrs.append('    <attr name="%s"%s/>\n' % (n, ' format="%s"' % "|".join(sorted(f)) if f else ""))
    write(RES + "/values/gen_attrs.xml", attrs)
    write(RES + "/values/gen_colors.xml", ['    <color name="%s">%s</color>\n' % (n, colour(n))
                                           for n in names("color") if ("color", n) not in hand])
    write(RES + "/values/gen_dimens.xml", ['    <dimen name="%s">%s</dimen>\n' % (n, dimen(n))
                                           for n in names("dimen") if ("dimen", n) not in hand])
    write(RES + "/values/gen_strings.xml", ['    <string name="%s">%s</string>\n'
                                            % (n, n.replace("string_", "").replace("_", " "))
                                            for n in names("string") if ("string", n) not in hand])
    write(RES + "/values/gen_styles.xml", ['    <style name="%s"/>\n' % n for n in names("style")
                                           if ("style", n) not in hand])
    for t in ("layout", "drawable", "mipmap", "anim", "xml"):
        os.makedirs(RES + "/" + t, exist_ok=True)
        for n in names(t):
            if glob.glob("%s/%s*/%s.*" % (RES, t, n)):
                continue
            path = "%s/%s/%s" % (RES, t, n)
            if t == "mipmap":
                png(path + ".png", [int(colour(n)[i:i + 2], 16) for i in (1, 3, 5)])
                continue
            body = {
                "layout": '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                          '    android:layout_width="match_parent"\n'
                          '    android:layout_height="wrap_content" />\n',
                "drawable": '<shape xmlns:android="http://schemas.android.com/apk/res/android">\n'
                            '    <solid android:color="%s" />\n</shape>\n' % colour(n),
                "anim": '<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
                        '    android:duration="200" android:fromAlpha="0" android:toAlpha="1" />\n',
                "xml": "<paths />\n"}[t]
            with open(path + ".xml", "w", encoding="utf-8") as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body)


if __name__ == "__main__":
    main()
