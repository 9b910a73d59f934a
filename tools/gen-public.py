#!/usr/bin/env python3
"""Pins every resource that the res folders define to the id that the checked-in R gives it.

Usage: gen-public.py R.java APP_RES [LIBRARY_RES ...]
Writes APP_RES/values/public.xml and APP_RES/values/ids.xml (the build runs it on a copy of
src/main/res). Every R.id name is declared in ids.xml, since aapt wants a pinned id declared in
values; other kinds are pinned only where a res folder defines the name.
"""
import glob, os, re, sys

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool",
              "integer": "integer", "style": "style", "attr": "attr", "plurals": "plurals",
              "string-array": "array", "integer-array": "array", "array": "array",
              "drawable": "drawable", "fraction": "fraction"}


def read_r(path):
    src = open(path, encoding="utf-8").read()
    pins = []
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
        if m.group(1) == "styleable":
            continue
        for f in re.finditer(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", m.group(2)):
            pins.append((m.group(1), f.group(1), int(f.group(2), 0)))
    return pins


def defined(res_dirs, own):
    names, own_ids = {}, set()
    for res in res_dirs:
        for sub in sorted(os.listdir(res)) if os.path.isdir(res) else []:
            kind = sub.split("-")[0]
            for f in glob.glob(os.path.join(res, sub, "*")):
                base = os.path.basename(f)
                if kind != "values":
                    names[(kind, base.split(".")[0])] = base.split(".")[0]
                if not base.endswith(".xml"):
                    continue
                text = open(f, encoding="utf-8", errors="replace").read()
                names.update((("id", n), n) for n in re.findall(r'@\+id/(\w+)', text))
                if kind != "values" or (res == own and base in ("public.xml", "ids.xml")):
                    continue
                for tag, attrs in re.findall(r"<([\w-]+)\b([^>]*)>", text):
                    n = re.search(r'\bname="([^"]+)"', attrs)
                    if not n or ":" in n.group(1):
                        continue
                    real = n.group(1)
                    name = real.replace(".", "_")
                    if tag == "item":
                        t = re.search(r'\btype="(\w+)"', attrs)
                        if t:
                            names[(t.group(1), name)] = real
                            if t.group(1) == "id" and res == own:
                                own_ids.add(name)
                    elif tag in VALUE_TAGS:
                        names[(VALUE_TAGS[tag], name)] = real
    return names, own_ids


def main():
    rjava, own, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
    pins = read_r(rjava)
    names, own_ids = defined([own] + libs, own)
    ids = [n for t, n, i in pins if t == "id"]
    kept = sorted((p for p in pins if p[0] == "id" or (p[0], p[1]) in names), key=lambda p: p[2])
    os.makedirs(os.path.join(own, "values"), exist_ok=True)
    with open(os.path.join(own, "values", "public.xml"), "w", encoding="utf-8") as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t, n, i in kept:
            o.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, names.get((t, n), n), i))
        o.write("</resources>\n")
    with open(os.path.join(own, "values", "ids.xml"), "w", encoding="utf-8") as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n in ids:
            if n not in own_ids:
                o.write('  <item type="id" name="%s"/>\n' % n)
        o.write("</resources>\n")


main()
