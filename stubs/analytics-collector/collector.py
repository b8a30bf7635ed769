#!/usr/bin/env python3
"""Stand-in for the analytics SDK's event collector (co.ixleza.sdk), for runs on this machine. The
system property ixleza.collector.url (a URL ending in "/"; the start sets it in pom.xml) names it:

    python3 stubs/analytics-collector/collector.py 8093 &

It answers what the SDK asks (TrackingApiClient.kt, Settings.kt, StatusController.kt); the websites
it knows are in websites.json beside this file, what it is sent is kept in state.json beside it:
  GET  /config/ID                 the website's configuration: name, environment, id, sdkEnabled (the SDK's
                                  status: active or inactive), ttl_interval, eventModifications
  POST /v2/track                  an event batch (a JSON array of {name, properties}): kept
  POST /v2/conversion             a conversion (one JSON object of its fields, name among them): kept
  POST /v1/textoptin              a text opt-in {websiteId, deviceId, phoneNumber, lang, ...}: kept
  GET  /v2/track?websiteid=ID     the kept events (of that website), /v2/conversion and /v1/textoptin the
                                  kept conversions and opt-ins
An unknown path or website, a disabled website, or a body of another shape gets {"error": ...} with 4xx.
"""
import json, os, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
STATE = os.path.join(HERE, 'state.json')
LOCK = threading.Lock()
KINDS = {'/v2/track': 'events', '/v2/conversion': 'conversions', '/v1/textoptin': 'textoptins'}


def websites():
    with open(os.path.join(HERE, 'websites.json')) as f:
        return json.load(f)


def load_state():
    if os.path.exists(STATE):
        with open(STATE) as f:
            return json.load(f)
    return {kind: [] for kind in KINDS.values()}


def properties(event):
    """An event's properties: an object, or the SDK's list of {"k": key, "v": value} entries."""
    props = event.get('properties') or {}
    if isinstance(props, list):
        return {entry.get('k'): entry.get('v') for entry in props if isinstance(entry, dict)}
    return props


def website_error(website_id):
    """Why events of this website id are refused, or None; no id at all names no website."""
    if website_id in (None, ''):
        return None
    site = websites().get(str(website_id))
    if site is None:
        return 'unknown website %s' % website_id
    if not site.get('sdkEnabled'):
        return 'website %s is disabled' % website_id
    return None


def check(kind, body):
    if kind == 'events':
        if not isinstance(body, list) or not all(isinstance(e, dict) and e.get('name') for e in body):
            return 'an event batch is an array of named events'
        for event in body:
            error = website_error(properties(event).get('websiteid'))
            if error:
                return error
        return None
    if not isinstance(body, dict):
        return 'a JSON object is expected'
    if kind == 'conversions':
        return None if body.get('name') else 'conversion without name'
    if not body.get('phoneNumber'):
        return 'text opt-in without phone number'
    return website_error(body.get('websiteId')) if body.get('websiteId') else 'text opt-in without website'


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        parts = [p for p in url.path.split('/') if p]
        if len(parts) == 2 and parts[0] == 'config':
            site = websites().get(parts[1])
            if site is None:
                return self.send_json({'error': 'unknown website %s' % parts[1]}, 404)
            return self.send_json(dict(site, id=int(parts[1])))
        kind = KINDS.get(url.path)
        if kind is None:
            return self.send_json({'error': 'not found'}, 404)
        with LOCK:
            kept = load_state()[kind]
        site = query.get('websiteid')
        if site:
            kept = [e for e in kept if str(properties(e).get('websiteid', e.get('websiteId'))) == site]
        self.send_json(kept)

    def do_POST(self):
        kind = KINDS.get(urlparse(self.path).path)
        if kind is None:
            return self.send_json({'error': 'not found'}, 404)
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'null')
        except ValueError:
            return self.send_json({'error': 'body is not JSON'}, 400)
        error = check(kind, body)
        if error:
            return self.send_json({'error': error}, 400)
        received = int(time.time() * 1000)
        with LOCK:
            state = load_state()
            for item in body if kind == 'events' else [body]:
                state[kind].append(dict(item, received=received))
            with open(STATE, 'w') as f:
                json.dump(state, f, indent=1)
        self.send_json({'accepted': len(body) if kind == 'events' else 1})


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8093
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
