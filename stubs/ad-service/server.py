#!/usr/bin/env python3
"""Stand-in for the maker's ad service that MitGridAds posts to: a small HTTP server on this machine.

POST display_ads (form: package_name, country) answers the places of ads.json, leaving out the asking app,
with each icon as an address on this server; POST download_app acknowledges; GET <icon> serves the icons.
Usage: python3 server.py [port]   (default 8765, the port of the build's ads.service.url)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        if self.path == "/display_ads":
            with open(os.path.join(HERE, "ads.json")) as f:
                data = json.load(f)
            base = "http://%s/" % self.headers["Host"]
            for place in data["places"]:
                place["ads"] = [dict(ad, icon=base + ad["icon"]) for ad in place["ads"]
                                if ad["package_name"] != form.get("package_name")]
            self.answer(200, "application/json", json.dumps(data).encode())
        elif self.path == "/download_app":
            self.answer(200, "application/json", json.dumps({"success": 1, "package_name": form.get("package_name")}).encode())
        else:
            self.answer(404, "text/plain", b"not found")

    def do_GET(self):
        path = os.path.join(HERE, os.path.basename(self.path))
        if path.endswith(".png") and os.path.isfile(path):
            with open(path, "rb") as f:
                self.answer(200, "image/png", f.read())
        else:
            self.answer(404, "text/plain", b"not found")

    def answer(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
